// Stand-in for a split-install library type (the Play Core version the app used is not served):
// a split whose files are being installed.
package splits;

public interface SplitFile {
}
