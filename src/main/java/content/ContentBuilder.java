/*
 * Builder contract for received content: set extras, flags and a link URI, then build the wrapped
 * result.
 */
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentInfoWrapper build();

    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setLinkUri(Uri uri);
}
