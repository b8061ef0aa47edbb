package caltevio

/** The inflight menu's Compose screen base, injected on attach: the one of the other Compose screens. */
typealias CalteVioBaseFragment = galtenix.BaseFragment
