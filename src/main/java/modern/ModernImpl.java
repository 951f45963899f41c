package modern;

import impl.Impl;

// For API 34 and above.
public final class ModernImpl implements Impl {
}
