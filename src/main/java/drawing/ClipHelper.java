package drawing;

/**
 * The sticky header decoration's renderer part. The decoration clips and draws each header itself,
 * so this keeps no state and has no behaviour of its own.
 */
public final class ClipHelper {
}
