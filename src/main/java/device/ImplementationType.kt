/*
 * Process-wide implementation label, read into metadata and replaced by setImplementationType.
 */
package device

var implementationType: String = "DOCUMENT_SCANNER"
