package impl;

// For API levels below 34.
public final class LegacyImpl implements Impl {
}
