// Stand-in for the native-ad template's NativeTemplateStyle (not served).
package styles;

public final class TemplateStyle {
}
