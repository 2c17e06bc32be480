// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The event bus: calls the @SubscribeEvent methods of registered objects and classes.
 */
public class Unnamed_EventBus {
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	/**
	 * An object registers its instance handlers, a Class its static ones. This process is a
	 * client, so handlers marked server-only are not there, as the real client strips them.
	 */
	public void register(Object target) {
		boolean statics = target instanceof Class;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		for (Method m : type.getMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics
					|| m.getParameterCount() != 1) {
				continue;
			}
			SideOnly only = m.getAnnotation(SideOnly.class);
			if (only != null && only.value() == Side.SERVER) {
				continue;
			}
			Type param = m.getGenericParameterTypes()[0];
			Class<?> generic = null;
			if (param instanceof ParameterizedType) {
				Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
				generic = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
			}
			m.setAccessible(true);
			listeners.add(new Listener(statics ? null : target, m, m.getParameterTypes()[0], generic));
		}
	}

	/** Calls every handler of the event's type; true when the event was canceled. */
	public boolean post(Object event) {
		Class<?> generic = event instanceof Unnamed_GenericEvent ? ((Unnamed_GenericEvent) event).getGenericType() : null;
		for (Listener l : listeners) {
			if (canceled(event)) {
				break;
			}
			if (l.type.isInstance(event) && (l.generic == null || l.generic == generic)) {
				try {
					l.method.invoke(l.owner, event);
				} catch (InvocationTargetException e) {
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException) {
						throw (RuntimeException) cause;
					}
					if (cause instanceof Error) {
						throw (Error) cause;
					}
					throw new RuntimeException(cause);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return canceled(event);
	}

	private static boolean canceled(Object event) {
		return event instanceof Unnamed_CancelableEventBase && ((Unnamed_CancelableEventBase) event).isCanceled();
	}

	private static final class Listener {
		final Object owner;
		final Method method;
		final Class<?> type;
		final Class<?> generic;

		Listener(Object owner, Method method, Class<?> type, Class<?> generic) {
			this.owner = owner;
			this.method = method;
			this.type = type;
			this.generic = generic;
		}
	}
}
