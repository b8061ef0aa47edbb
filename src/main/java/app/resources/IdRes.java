/*
 * Holds integer identifiers for view elements as public static int fields that are not final, so
 * code that uses them reads each field's current value at run time. No two names share a value,
 * and the fields are listed in value order rather than alphabetically.
 */
package app.resources;

public final class IdRes {
        /**
         * From idBadge through idIcon the values run without gaps, each exactly one above the
         * field before it.
         */
        public static int idBadge = 2131361816;
        public static int idBanner = 2131361817;
        public static int idCard = 2131361818;
        public static int idChip = 2131361819;
        public static int idDivider = 2131361820;
        public static int idDrawer = 2131361821;
        public static int idEmpty = 2131361822;
        public static int idFab = 2131361823;
        public static int idGroup = 2131361824;
        public static int idHint = 2131361825;
        public static int idItem = 2131361826;
        public static int idLogo = 2131361827;
        public static int idMessage = 2131361828;
        public static int idNav = 2131361829;
        public static int idOverlay = 2131361830;
        public static int idPanel = 2131361831;
        public static int idQuery = 2131361832;
        public static int idRow = 2131361833;
        public static int idSearch = 2131361834;
        public static int idTab = 2131361835;
        public static int idThumb = 2131361836;
        public static int idTip = 2131361837;
        public static int idUser = 2131361838;
        public static int idView = 2131361839;
        public static int idWidget = 2131361840;
        public static int idZone = 2131361841;
        public static int idBack = 2131361842;
        public static int idCancel = 2131361843;
        public static int idDone = 2131361844;
        public static int idEdit = 2131361845;
        public static int idFooter = 2131361846;
        public static int idHeader = 2131361847;
        public static int idIcon = 2131361848;
        /**
         * A second run starts here, far above idIcon; it continues without gaps to idRoot, then
         * skips two values before idTitle.
         */
        public static int idImage = 2131363497;
        public static int idInput = 2131363498;
        public static int idLabel = 2131363499;
        public static int idList = 2131363500;
        public static int idMenu = 2131363501;
        public static int idNext = 2131363502;
        public static int idOk = 2131363503;
        public static int idPrev = 2131363504;
        public static int idRoot = 2131363505;
        public static int idTitle = 2131363508;
        /**
         * idSubtitle is one above idTitle, which makes it the highest value in the class.
         */
        public static int idSubtitle = 2131363509;
}
