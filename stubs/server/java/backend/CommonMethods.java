/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the methods of
 * the common pickers, photos and downloads that the generic store does not serve as plain records.
 */
package backend;

final class CommonMethods {

    private CommonMethods() {
    }

    static void register(Methods methods, Store store) {
    }
}
