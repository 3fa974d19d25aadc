/*
 * Links the widget b, cast to k_2, into the dependency graph and sets its position from its own
 * h_2 node. d() attaches h_2 to a node of the parent K: it uses K.d when k0 is 1 and K.e
 * otherwise. If h0 is not -1, h_2 attaches to that part's h_2 with offset h0; otherwise, if i0 is
 * not -1, it attaches to i with offset -i0; otherwise it attaches to i and sets h_2.b. d() then
 * makes the widget's own d or e end nodes depend on h_2. Once h_2.c is set, a(...) resolves the
 * position from the first target, and e() copies h_2.g into P or Q.
 */
package constraints;

import x.k_2;
import constraints.f_2;

public final class GuidelineDependency extends androidx.constraintlayout.solver.widgets.analyzer.h {
    /**
     * Records the link in both directions: node joins h_2's k list and h_2 joins node's l list, so
     * each side can reach the other.
     */
    public final void addDependency(androidx.constraintlayout.solver.widgets.analyzer.a_2 node) {
        androidx.constraintlayout.solver.widgets.analyzer.a_2 run = this.h_2;
        run.k.add(node);
        node.l.add(run);
    }

    @Override // androidx.constraintlayout.solver.widgets.analyzer.h
    public final void d() {
        x.f_2 constraintWidget = this.b;
        k_2 guideline = (k_2) constraintWidget;
        int i = guideline.h0;
        int i2 = guideline.i0;
        int i3 = guideline.k0;
        androidx.constraintlayout.solver.widgets.analyzer.a_2 run = this.h_2;
        if (i3 == 1) {
            if (i != -1) {
                run.l.add(constraintWidget.K.d.h_2);
                this.b.K.d.h_2.k.add(run);
                run.f = i;
            } else if (i2 != -1) {
                run.l.add(constraintWidget.K.d.i);
                this.b.K.d.i.k.add(run);
                run.f = -i2;
            } else {
                // With neither h0 nor i0 set, h_2 still attaches to i, but with no offset, and b
                // is set on h_2.
                run.b = true;
                run.l.add(constraintWidget.K.d.i);
                this.b.K.d.i.k.add(run);
            }
            // Both end nodes of the widget's own d part are made to follow h_2, so they move with
            // it.
            addDependency(this.b.d.h_2);
            addDependency(this.b.d.i);
            return;
        }
        if (i != -1) {
            run.l.add(constraintWidget.K.e.h_2);
            this.b.K.e.h_2.k.add(run);
            run.f = i;
        } else if (i2 != -1) {
            run.l.add(constraintWidget.K.e.i);
            this.b.K.e.i.k.add(run);
            run.f = -i2;
        } else {
            run.b = true;
            run.l.add(constraintWidget.K.e.i);
            this.b.K.e.i.k.add(run);
        }
        addDependency(this.b.e.h_2);
        addDependency(this.b.e.i);
    }

    @Override // androidx.constraintlayout.solver.widgets.analyzer.h
    public final void e() {
        x.f_2 constraintWidget = this.b;
        int i2 = ((k_2) constraintWidget).k0;
        androidx.constraintlayout.solver.widgets.analyzer.a_2 run = this.h_2;
        if (i2 == 1) {
            // A k0 of 1 writes P and any other value writes Q, matching the branch that d() took.
            constraintWidget.P = run.g;
        } else {
            constraintWidget.Q = run.g;
        }
    }

    @Override // androidx.constraintlayout.solver.widgets.analyzer.h
    public final boolean k() {
        return false;
    }

    @Override // androidx.constraintlayout.solver.widgets.analyzer.h
    public final void f() {
        h_2.c();
    }

    // Places the guideline at its percentage of the first resolved target.
    @Override // androidx.constraintlayout.solver.widgets.analyzer.h
    public final void a(f_2 dependencyNode) {
        androidx.constraintlayout.solver.widgets.analyzer.a_2 run = this.h_2;
        // Does nothing unless h_2.c is set and h_2.j is clear.
        if (!run.c) {
            return;
        }
        if (run.j) {
            return;
        }
        // Only the first entry of l is read; d() adds one target to this list.
        androidx.constraintlayout.solver.widgets.analyzer.a_2 run2 = (androidx.constraintlayout.solver.widgets.analyzer.a_2) run.l.get(0);
        k_2 guideline = (k_2) this.b;
        // Rounds half up: a target g of 300 with g0 of 0.25 gives (int)(75.0 + 0.5) = 75, and with
        // 0.255 it gives (int)(76.5 + 0.5) = 77.
        run.d((int) ((run2.g * guideline.g0) + 0.5f));
    }

    public GuidelineDependency(x.f_2 constraintWidget) {
        super(constraintWidget);
    }
}
