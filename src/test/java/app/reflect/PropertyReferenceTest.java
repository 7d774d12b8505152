/*
 * Asserts that references built from the same owner class are equal and hash alike, that their
 * text reports the missing Kotlin reflection instead of needing it, and that asking isConst raises
 * KotlinReflectionNotSupportedError. It also expects m_2 built on a StringBuilder to return that
 * receiver's simple class name.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.v_2;
import kotlinx.coroutines.internal.m_2;
import org.junit.Test;

public class PropertyReferenceTest {

    @Test
    public void referencesAreEqualByOwnerNameAndSignatureAndDescribeThemselvesWithoutReflection() {
        v_2 ref = new v_2(String.class);
        assertEquals(new v_2(String.class), ref);
        assertEquals(new v_2(String.class).hashCode(), ref.hashCode());
        // Only the owner differs here, so the owner takes part in equality.
        assertNotEquals(new v_2(Integer.class), ref);
        assertEquals("property dataStore (Kotlin reflection is not available)", ref.toString());
        // The owner's text is the class's own toString followed by the same note.
        assertEquals("class java.lang.String (Kotlin reflection is not available)", ref.getOwner().toString());
    }

    @Test(expected = KotlinReflectionNotSupportedError.class)
    public void reflectiveQuestionsNeedKotlinReflection() {
        new v_2(String.class).isConst();
    }

    @Test
    public void boundClassSimpleNameReferenceReadsItsReceiver() {
        assertEquals("StringBuilder", new m_2(new StringBuilder()).invoke());
    }
}
