package unnamed;

/**
 * Builds a SessionImpl from the configuration's context, name and callback.
 */
public final class SessionFactory implements Session.Factory {
  @Override
  public Session create(Session.Configuration callbackFactory) {
    return new SessionImpl(callbackFactory.context, callbackFactory.name, callbackFactory.callback);
  }
}
