package kotlinshim;

/** Made-up name for kotlin.Lazy. */
public interface LazyDelegate extends kotlin.Lazy {}
