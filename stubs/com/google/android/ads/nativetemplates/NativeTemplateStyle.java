// Stand-in for the native-ad template's NativeTemplateStyle (not served).
package com.google.android.ads.nativetemplates;

public final class NativeTemplateStyle {
}
