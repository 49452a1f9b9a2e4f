/*
 * Declares an empty package-private class with no members or behaviour.
 */
package app.log2;

class ReservedLogStub
{
}
