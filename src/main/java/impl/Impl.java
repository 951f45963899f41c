package impl;

/**
 * An implementation chosen by a factory for the running API level.
 */
public interface Impl {
}
