package irreg

/**
 * One entry under a section title on the irregularity screen: a text or a call-to-action button.
 */
interface IrregSection
