package app.brilario.db;

public final class TrackerDeleterById implements bg.l_2 {
    public final Long id;

    public TrackerDeleterById(Long id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            String _sql = "DELETE FROM ZalvoTor WHERE id = ?";
            y1.d_2 _stmt = ((y1.b_2) o).l0(_sql);
            Long l = this.id;
            try {
                // The id must be non-null. It is unboxed here rather than bound as NULL, so a null
                // id throws NullPointerException.
                _stmt.e(1, l);
                // Stepping the statement once performs the delete. The step result is not used.
                _stmt.b0();
            } finally {
                _stmt.close();
            }
            return of.h.a;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
