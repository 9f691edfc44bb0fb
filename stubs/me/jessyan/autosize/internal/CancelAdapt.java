// Stand-in for the AutoSize library's marker (not served): an activity that keeps its own sizes.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
