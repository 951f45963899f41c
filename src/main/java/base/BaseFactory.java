package base;

import impl.Impl;

/**
 * Chooses the implementation to use.
 */
public abstract class BaseFactory {
    public abstract Impl createImpl();
}
