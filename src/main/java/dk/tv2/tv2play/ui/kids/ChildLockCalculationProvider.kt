/*
 * Generates a small random addition or subtraction puzzle as a child lock and keeps its answer.
 * Every read of lockCalculations builds a new puzzle and overwrites the stored answer, so
 * lockAnswer only matches the question read most recently and should be read after it. Subtraction
 * chooses its second operand from the first, so the answer is never negative.
 */
package dk.tv2.tv2play.ui.kids

import dk.tv2.tv2play.utils.RandomNumberProvider
import javax.inject.Inject
import kotlin.math.max

class ChildLockCalculationProvider @Inject constructor(private val randomNumberProvider: RandomNumberProvider) {

    /**
     * Holds 0 until lockCalculations is first read.
     */
    private var calculatedAnswer: Int = 0

    var lockCalculations: String = ""
        get() {
            createCalculations()
            return field
        }
        private set

    val lockAnswer: Int
        get() = calculatedAnswer

    private fun createCalculations() {
        val number1: Int = randomNumberProvider.nextInt(MAX_NUMBER - 1) + MIN_NUMBER
        // Gives 0 for plus and any other value for minus.
        val operatorBinary: Int = randomNumberProvider.nextInt(2)
        val operator: Char = genOperator(operatorBinary)

        // When operator is minus we need to generate the second number based on number 1
        // to make sure that we don't get any negative numbers
        val number2: Int = if (operator == MINUS_OPERATOR) {
            // If nextInt(n) returns 0 to n-1, a first number of 7 gives nextInt(7), so the second
            // number is 0 to 6 and the answer 1 to 7. A first number of 1 gives nextInt(2), so the
            // answer is 1 or 0.
            randomNumberProvider.nextInt(max(MIN_NUMBER, number1 - MIN_NUMBER) + 1)
        } else {
            randomNumberProvider.nextInt(MAX_NUMBER - 1) + MIN_NUMBER
        }

        calculatedAnswer = calculateAnswer(number1, number2, operator)
        lockCalculations = "$number1 $operator $number2 ="
    }

    private fun calculateAnswer(number1: Int, number2: Int, operator: Char): Int =
        when (operator) {
            SUM_OPERATOR -> number1 + number2
            else -> number1 - number2
        }

    private fun genOperator(number: Int): Char =
        when (number) {
            0 -> SUM_OPERATOR
            else -> MINUS_OPERATOR
        }

    companion object {
        private const val MIN_NUMBER = 1
        private const val MAX_NUMBER = 10
        private const val SUM_OPERATOR = '+'
        private const val MINUS_OPERATOR = '-'
    }
}
