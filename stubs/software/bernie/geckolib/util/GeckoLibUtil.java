// Stand-in for software.bernie.geckolib.util.GeckoLibUtil: written from how PriviTra calls it.
package software.bernie.geckolib.util;

public class GeckoLibUtil {
}
