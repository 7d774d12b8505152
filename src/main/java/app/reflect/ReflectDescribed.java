package app.reflect;

/** Ein Container von Kotlin-Deklarationen (Klasse oder Paket); die Kopie ruft keine seiner Mitglieder auf. */
public interface ReflectDescribed {
}
