package app.staticpages

/*
 * Other names under which the tree refers to the page configs. One base config per airline flavour:
 * az BaseStaticPagesConfig, lh BaseLocationsStaticPagesConfig (locale table from SupportedLocations),
 * lx BaseLanguageFilteredStaticPagesConfig, sn GlobalPageConfig, os CkpPageConfig; each has one
 * concrete config. The providers' LocalizedPages type is lh's (it alone takes SupportedLocations);
 * StaticPagesLinks, StaticPagesNavigator and StaticPagesSettings are the remaining lx, sn and os.
 */

typealias BaseLhStaticPagesConfig = BaseLocationsStaticPagesConfig

typealias BaseLxStaticPagesConfig = BaseLanguageFilteredStaticPagesConfig

typealias SnPageConfig = GlobalPageConfig

typealias OsPageConfig = CkpPageConfig

typealias GeneralPageConfig = CkpPageConfig

typealias LocalizedPages = BaseLocationsStaticPagesConfig

typealias DefaultLocalizedPages = LocationsStaticPagesConfig

typealias StaticPagesLinks = BaseLanguageFilteredStaticPagesConfig

typealias DefaultStaticPagesLinks = LanguageFilteredStaticPagesConfig

typealias StaticPagesNavigator = GlobalPageConfig

typealias DefaultStaticPagesNavigator = GlobalPaymentPageConfig

typealias StaticPagesSettings = CkpPageConfig

typealias DefaultStaticPagesSettings = GeneralStaticPagesConfig

/** The config a web view reads its client id and paths from. */
typealias WebViewConfig = BasePageConfig

/** The shared page path prefix, as CkpPageConfig and GlobalPageConfig call PagePaths. */
typealias SiteBase = PagePaths
