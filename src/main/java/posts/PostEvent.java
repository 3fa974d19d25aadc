package posts;

/**
 * Posted each time its runnable runs.
 */
public final class PostEvent {
}
