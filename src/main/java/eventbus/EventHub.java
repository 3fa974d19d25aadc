package eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's event bus. A registered subscriber receives each posted event in its public
 * one-argument methods whose parameter type the event's class is, extends or implements:
 * onEvent runs on the posting thread, onEventMainThread on the main thread and onEventAsync on
 * a background thread. Events posted from a handler are delivered after the current one. A sticky
 * event is also kept, the last one per class, until it is removed.
 */
public class EventHub {

    private static final String TAG = "EventHub";

    /** The shared bus; the Application creates it once. */
    public static volatile EventHub defaultInstance;

    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByType = new HashMap<>();
    private final Map<Object, List<Class<?>>> typesBySubscriber = new IdentityHashMap<>();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private final Map<Class<?>, List<HandlerMethod>> handlersByClass = new ConcurrentHashMap<>();
    private final Map<Class<?>, List<Class<?>>> eventTypesCache = new ConcurrentHashMap<>();
    private final ThreadLocal<PostingState> postingState = ThreadLocal.withInitial(PostingState::new);
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();
    private Handler mainHandler;

    /** Starts delivering events to the subscriber's onEvent* methods; a second call does nothing. */
    public synchronized void register(Object subscriber) {
        if (typesBySubscriber.containsKey(subscriber)) {
            return;
        }
        List<Class<?>> types = new ArrayList<>();
        for (HandlerMethod handler : findHandlers(subscriber.getClass())) {
            CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByType.get(handler.eventType);
            if (subscriptions == null) {
                subscriptions = new CopyOnWriteArrayList<>();
                subscriptionsByType.put(handler.eventType, subscriptions);
            }
            subscriptions.add(new Subscription(subscriber, handler));
            if (!types.contains(handler.eventType)) {
                types.add(handler.eventType);
            }
        }
        typesBySubscriber.put(subscriber, types);
    }

    /** Stops delivering events to the subscriber; unknown subscribers are ignored. */
    public synchronized void unregister(Object subscriber) {
        List<Class<?>> types = typesBySubscriber.remove(subscriber);
        if (types == null) {
            Log.w(TAG, "Subscriber to unregister was not registered before: " + subscriber.getClass());
            return;
        }
        for (Class<?> type : types) {
            CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByType.get(type);
            if (subscriptions != null) {
                for (Subscription subscription : subscriptions) {
                    if (subscription.subscriber == subscriber) {
                        subscription.active = false;
                        subscriptions.remove(subscription);
                    }
                }
            }
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return typesBySubscriber.containsKey(subscriber);
    }

    /** Delivers the event to every subscriber with a handler for its class or a supertype. */
    public void post(Object event) {
        PostingState state = postingState.get();
        state.queue.add(event);
        if (state.posting) {
            return;
        }
        state.posting = true;
        state.isMainThread = Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
        try {
            while (!state.queue.isEmpty()) {
                deliver(state.queue.poll(), state.isMainThread);
            }
        } finally {
            state.posting = false;
        }
    }

    /** Keeps the event as the sticky one of its class, then posts it. */
    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    /** Returns the last sticky event of exactly this class, or null. */
    public <T> T getStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.get(eventType));
    }

    /** Removes and returns the sticky event of this class, or null when none is kept. */
    public <T> T removeStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.remove(eventType));
    }

    private void deliver(Object event, boolean isMainThread) {
        for (Class<?> type : eventTypesOf(event.getClass())) {
            CopyOnWriteArrayList<Subscription> subscriptions;
            synchronized (this) {
                subscriptions = subscriptionsByType.get(type);
            }
            if (subscriptions == null) {
                continue;
            }
            for (Subscription subscription : subscriptions) {
                switch (subscription.handler.threadMode) {
                    case MAIN:
                        if (isMainThread) {
                            invoke(subscription, event);
                        } else {
                            mainHandler().post(() -> invoke(subscription, event));
                        }
                        break;
                    case ASYNC:
                        asyncExecutor.execute(() -> invoke(subscription, event));
                        break;
                    default:
                        invoke(subscription, event);
                        break;
                }
            }
        }
    }

    private void invoke(Subscription subscription, Object event) {
        // A subscriber unregistered after the event was queued no longer gets it.
        if (!subscription.active) {
            return;
        }
        try {
            subscription.handler.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** The event's class, its superclasses and all interfaces they implement. */
    private List<Class<?>> eventTypesOf(Class<?> eventClass) {
        List<Class<?>> types = eventTypesCache.get(eventClass);
        if (types == null) {
            Set<Class<?>> found = new LinkedHashSet<>();
            for (Class<?> c = eventClass; c != null; c = c.getSuperclass()) {
                found.add(c);
                addInterfaces(found, c.getInterfaces());
            }
            types = new ArrayList<>(found);
            eventTypesCache.put(eventClass, types);
        }
        return types;
    }

    private static void addInterfaces(Set<Class<?>> found, Class<?>[] interfaces) {
        for (Class<?> i : interfaces) {
            if (found.add(i)) {
                addInterfaces(found, i.getInterfaces());
            }
        }
    }

    /** The onEvent* methods of the class and its superclasses, below the platform classes. */
    private List<HandlerMethod> findHandlers(Class<?> subscriberClass) {
        List<HandlerMethod> handlers = handlersByClass.get(subscriberClass);
        if (handlers != null) {
            return handlers;
        }
        handlers = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriberClass; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                ThreadMode mode = ThreadMode.of(method.getName());
                int modifiers = method.getModifiers();
                if (mode == null || method.getParameterTypes().length != 1 || !Modifier.isPublic(modifiers)
                        || Modifier.isStatic(modifiers) || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                Class<?> eventType = method.getParameterTypes()[0];
                // A method overridden in a subclass is taken once, from the subclass.
                if (seen.add(method.getName() + ">" + eventType.getName())) {
                    method.setAccessible(true);
                    handlers.add(new HandlerMethod(method, mode, eventType));
                }
            }
        }
        handlersByClass.put(subscriberClass, handlers);
        return handlers;
    }

    private enum ThreadMode {
        POSTING, MAIN, ASYNC;

        static ThreadMode of(String methodName) {
            switch (methodName) {
                case "onEvent":
                    return POSTING;
                case "onEventMainThread":
                    return MAIN;
                case "onEventAsync":
                    return ASYNC;
                default:
                    return null;
            }
        }
    }

    private static final class HandlerMethod {
        final Method method;
        final ThreadMode threadMode;
        final Class<?> eventType;

        HandlerMethod(Method method, ThreadMode threadMode, Class<?> eventType) {
            this.method = method;
            this.threadMode = threadMode;
            this.eventType = eventType;
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final HandlerMethod handler;
        volatile boolean active = true;

        Subscription(Object subscriber, HandlerMethod handler) {
            this.subscriber = subscriber;
            this.handler = handler;
        }
    }

    private static final class PostingState {
        final ArrayDeque<Object> queue = new ArrayDeque<>();
        boolean posting;
        boolean isMainThread;
    }
}
