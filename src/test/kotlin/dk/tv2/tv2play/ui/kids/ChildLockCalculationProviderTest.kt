/*
 * Samples ChildLockCalculationProvider with a real RandomNumberProvider. Each read of
 * lockCalculations gives a question text of the form "a + b =" or "a - b =", and lockAnswer then
 * holds that question's result. The first test draws 500 questions and checks the number ranges,
 * the result and that both operators occur. The second test reads twice before checking the
 * answer, which proves the answer follows the latest read.
 */
package dk.tv2.tv2play.ui.kids

import dk.tv2.tv2play.utils.RandomNumberProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChildLockCalculationProviderTest {

    private val provider = ChildLockCalculationProvider(RandomNumberProvider())

    /**
     * Matches the whole question text: a number, a space, + or -, a space, a number and " =". The
     * three groups are the two numbers and the operator.
     */
    private val question = Regex("""(\d+) ([+-]) (\d+) =""")

    @Test
    fun `each question is a sum or difference of small numbers whose answer is never negative`() {
        val operators = mutableSetOf<String>()
        repeat(500) {
            val match = requireNotNull(question.matchEntire(provider.lockCalculations))
            val (first, operator, second) = match.destructured
            val a = first.toInt()
            val b = second.toInt()
            operators += operator

            assertTrue(a in 1..9)
            if (operator == "+") {
                assertTrue(b in 1..9)
                assertEquals(a + b, provider.lockAnswer)
            } else {
                assertTrue(b in 0..maxOf(1, a - 1))
                assertEquals(a - b, provider.lockAnswer)
                assertTrue(provider.lockAnswer >= 0)
            }
        }
        assertEquals(setOf("+", "-"), operators)
    }

    @Test
    fun `the answer belongs to the question read last`() {
        // No question has been read yet, and the answer starts at 0.
        assertEquals(0, provider.lockAnswer)
        repeat(50) {
            // This first read is thrown away. The answer must then match the second question, read
            // on the next line.
            provider.lockCalculations
            val (a, operator, b) = requireNotNull(question.matchEntire(provider.lockCalculations)).destructured
            val expected = if (operator == "+") a.toInt() + b.toInt() else a.toInt() - b.toInt()
            assertEquals(expected, provider.lockAnswer)
        }
    }
}
