package android.support.v4.app;

/**
 * Bare stand-in for the support library's Fragment, which javac needs for an overload of
 * AndPermission.with. The served support-fragment can't stand beside androidx; nothing uses it.
 */
public class Fragment {
}
