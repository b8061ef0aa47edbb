package app.valrerex

/** The parameters a server-driven page request carries (e.g. WhatsNewRequestParams). */
interface RequestParams
