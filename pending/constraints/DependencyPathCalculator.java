/*
 * Computes the lowest and highest offsets reachable by walking a graph of a_2 nodes, with
 * computeMin and computeMax as mirror-image recursions. Each call starts from the given shift and
 * recurses into every a_2 in run.k whose owner d differs from run's owner, adding that node's f to
 * the shift. It keeps the running minimum or maximum. When run is its owner's i (for the minimum)
 * or h_2 (for the maximum), it also crosses to the owner's other node by subtracting or adding the
 * owner's j(). Neither static method reads the public fields.
 */
package constraints;

import java.util.ArrayList;

import constraints.f_2;

public final class DependencyPathCalculator {
    public ArrayList dependencies;
    public androidx.constraintlayout.solver.widgets.analyzer.h dependency;

    /**
     * Smallest position reachable from the node through its dependents.
     */
    public static long computeMin(androidx.constraintlayout.solver.widgets.analyzer.a_2 run, long shift) {
        androidx.constraintlayout.solver.widgets.analyzer.h dependency1 = run.d;
        // An owner of type c_2 ends the walk, so the result is just shift and no neighbours are
        // visited.
        if (dependency1 instanceof androidx.constraintlayout.solver.widgets.analyzer.c_2) {
            return shift;
        }
        ArrayList arrayList = run.k;
        int size = arrayList.size();
        long result = shift;
        for (int i = 0; i < size; i++) {
            f_2 dependency2 = (f_2) arrayList.get(i);
            if (dependency2 instanceof androidx.constraintlayout.solver.widgets.analyzer.a_2) {
                androidx.constraintlayout.solver.widgets.analyzer.a_2 run2 = (androidx.constraintlayout.solver.widgets.analyzer.a_2) dependency2;
                // Neighbours with the same owner are skipped here, because crossing within one
                // owner is handled by the step after the loop.
                if (run2.d != dependency1) {
                    // Example: with shift 10 and a neighbour whose f is 5, the recursion starts at
                    // 15, and the smaller of 10 and that branch's result is kept.
                    result = Math.min(result, computeMin(run2, (long) run2.f + shift));
                }
            }
        }
        if (run == dependency1.i) {
            long f = dependency1.j();
            androidx.constraintlayout.solver.widgets.analyzer.a_2 run3 = dependency1.h_2;
            shift -= f;
            // Example: shift 20, j() 8 and h_2.f 3 give a new shift of 12, so the result is the
            // least of the loop's result, the recursion from h_2 at 12, and 12 - 3 = 9.
            result = Math.min(Math.min(result, computeMin(run3, shift)), shift - run3.f);
        }
        return result;
    }

    /**
     * Largest position reachable from the node through its dependents.
     */
    public static long computeMax(androidx.constraintlayout.solver.widgets.analyzer.a_2 run, long shift) {
        androidx.constraintlayout.solver.widgets.analyzer.h dependency1 = run.d;
        if (dependency1 instanceof androidx.constraintlayout.solver.widgets.analyzer.c_2) {
            return shift;
        }
        ArrayList arrayList = run.k;
        int size = arrayList.size();
        long result = shift;
        for (int i = 0; i < size; i++) {
            f_2 dependency2 = (f_2) arrayList.get(i);
            if (dependency2 instanceof androidx.constraintlayout.solver.widgets.analyzer.a_2) {
                androidx.constraintlayout.solver.widgets.analyzer.a_2 run2 = (androidx.constraintlayout.solver.widgets.analyzer.a_2) dependency2;
                if (run2.d != dependency1) {
                    result = Math.max(result, computeMax(run2, (long) run2.f + shift));
                }
            }
        }
        if (run == dependency1.h_2) {
            long f = dependency1.j();
            androidx.constraintlayout.solver.widgets.analyzer.a_2 run3 = dependency1.i;
            shift += f;
            // Mirror of the minimum step: shift 20, j() 8 and i.f 3 give 28, and 28 - 3 = 25 is
            // also a candidate for the maximum.
            result = Math.max(Math.max(result, computeMax(run3, shift)), shift - run3.f);
        }
        return result;
    }
}
