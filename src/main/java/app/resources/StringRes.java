/*
 * Holds integer identifiers for user-facing strings; strCancel and strOk hold values different
 * from IdRes.idCancel and IdRes.idOk.
 */
package app.resources;

public final class StringRes {
        public static int strAppName = 2132017747;
        public static int strCancel = 2132017748;
        public static int strConfirm = 2132017749;
        public static int strError = 2132017750;
        public static int strLoading = 2132017751;
        public static int strOk = 2132017752;
        public static int strRetry = 2132017753;
}
