/*
 * Holds the two preference key strings that the activities read and write as boolean flags.
 */
package am.txduola;

interface App {
	class app {
		public static final String SPA1="spa1";
		public static final String SPA2="spa2";
	}
}
