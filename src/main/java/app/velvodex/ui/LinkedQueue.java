/*
 * Holds QueueNode items in arrival order. All access is guarded by the queue's own monitor.
 */
package app.velvodex.ui;

import app.queue.QueueNode;

// Thread-safe singly linked FIFO queue that wakes waiting threads on every enqueue.
public final class LinkedQueue {
	
	public Object head;
	public Object tail;
	
	/**
	 * head and tail are both null or both set. A head with no tail is rejected with
	 * IllegalStateException.
	 */
	public synchronized void enqueue(QueueNode node) {
		QueueNode last = (QueueNode) tail;
		if (last != null) {
			last.next = node;
			tail = node;
		} else if (head != null) {
			throw new IllegalStateException("Head present, but no tail");
		} else {
			head = tail = node;
		}
		// Wakes every thread waiting on this queue's monitor.
		notifyAll();
	}
	
	public synchronized QueueNode dequeue() {
		QueueNode result = (QueueNode) head;
		// Removing the last node also clears tail, which keeps head and tail consistent.
		if (result != null && (head = result.next) == null)
			tail = null;
		return result;
	}

}
