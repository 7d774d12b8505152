package app.reflect;

/** Eine spezielle Kotlin-Funktion, etwa Getter. */
public interface ReflectSpecialFunction extends ReflectFunction {
}
