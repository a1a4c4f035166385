// Stand-in for the pre-AndroidX support Fragment (only a type name): arouter-compiler 1.5.2 looks this type up
// for every @Route and fails without it. Nothing uses it.
package android.support.v4.app;

public class Fragment {
}
