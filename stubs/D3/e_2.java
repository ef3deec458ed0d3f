// Stand-in for AdMob's internal ad-size client (not served).
package D3;

public final class e_2 {
}
