// Stand-in for the app's backend server, which can't be had: one group of endpoints; Backend lists all modules.
package backend;

interface Module {

    void register(Router router);

    /** Forgets the state this module keeps (route test/reset); the shared Store is cleared by Backend. */
    default void reset() {
    }
}
