package app.brilario.db;

public final class TrackersDeleterByDevice implements bg.l_2 {
    public final String deviceId;

    public TrackersDeleterByDevice(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            String _sql = "DELETE FROM ZalvoTor WHERE deviceId = ?";
            y1.d_2 _stmt = ((y1.b_2) o).l0(_sql);
            String str = this.deviceId;
            try {
                // A null deviceId binds SQL NULL, and "deviceId = NULL" is never true in SQL. So
                // nothing is deleted, including rows whose deviceId is NULL.
                if (str == null) {
                    _stmt.c(1);
                } else {
                    _stmt.P(1, str);
                }
                // Stepping the statement once performs the delete. The step result is not used.
                _stmt.b0();
            } finally {
                _stmt.close();
            }
            // The same value is returned whether zero or many rows were removed.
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
