package privacy

/** A finished consent flow as consentResult emits it: [content] only on its first reading. */
class ConsentResult(val content: Unit?)
