package app.queue;

/**
 * One element of a LinkedQueue; next is the element behind it, or null at the tail.
 */
public class QueueNode {

    public QueueNode next;
}
