/*
 * Declares no members; it only places SetUtils beneath SetOps.
 */
package dd;

class SetUtilsBase extends SetOps {
}
