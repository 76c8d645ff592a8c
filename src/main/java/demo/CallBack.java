/*
 * A single no-argument callback contract, which JSBridge declares it implements.
 */
package demo;

interface CallBack {
    void onFunc();
}
