/*
 * Splits a list of floats into runs of the same sign, padding run edges with zeros. An input that
 * is all positive, all negative or all zero comes back as one list, with a 0 prepended unless it
 * already starts with 0. Otherwise a 0 is prepended and a single pass fills one buffer per sign,
 * closing a run when the sign changes.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase

class SignRunGrouper : BaseUseCase<List<List<Float>>, List<Float>>() {
    override suspend fun run(params: List<Float>): List<List<Float>> {
        val result = mutableListOf<List<Float>>()
        val zeroList = mutableListOf<Float>()
        val positiveList = mutableListOf<Float>()
        val negativeList = mutableListOf<Float>()
        val input = params.toMutableList()

        // On an empty list all three checks are true, so the result is one empty list.
        val allPositive = input.all { it > 0 }
        val allNegative = input.all { it < 0 }
        val allZero = input.all { it == 0F }

        if (allPositive || allNegative || allZero) {
            if (input.isNotEmpty() && input[0] != 0F) {
                input.add(0, 0F)
            }
            result.add(input.toList())
            return result
        }

        // The prepended 0 gives the first real element a predecessor and lands in the zero buffer
        // at index 0.
        input.add(0, 0F)

        input.forEachIndexed { i, number ->
            val prev = if (i > 0) input[i - 1] else null

            // A run is closed on the element that starts the next one: its buffer gets a trailing
            // 0 and, unless it is the first run emitted, a leading 0. Example: [1, 2, -3, 4]
            // becomes [[1, 2, 0], [0, -3, 0], [0, 4]].
            if (prev != null && number == 0F && i > 1 && zeroList.isNotEmpty()) {
                if (result.isNotEmpty()) zeroList.add(0, 0F)
                zeroList.add(0F)
                result.add(zeroList.toList())
                zeroList.clear()
            } else if (prev != null && prev > 0 && number < 0 && i > 1 && positiveList.isNotEmpty()) {
                if (result.isNotEmpty()) positiveList.add(0, 0F)
                positiveList.add(0F)
                result.add(positiveList.toList())
                positiveList.clear()
            } else if (prev != null && prev < 0 && number > 0 && i > 1 && negativeList.isNotEmpty()) {
                if (result.isNotEmpty()) negativeList.add(0, 0F)
                negativeList.add(0F)
                result.add(negativeList.toList())
                negativeList.clear()
            }

            // The current element always joins the buffer for its own sign.
            if (number > 0) {
                if (prev != null && i == 1) {
                    negativeList.clear()
                }
                positiveList.add(number)
            } else if (number < 0) {
                if (prev != null && i == 1) {
                    positiveList.clear()
                }
                negativeList.add(number)
            } else {
                if (prev != null && i == 1) {
                    zeroList.clear()
                }
                zeroList.add(number)
            }

            // At the last element at most one buffer is flushed, checked negative, positive, then
            // zero, with a leading 0 but no trailing 0.
            if (i == input.lastIndex && negativeList.isNotEmpty()) {
                if (result.isNotEmpty()) negativeList.add(0, 0F)
                result.add(negativeList.toList())
                negativeList.clear()
            } else if (i == input.lastIndex && positiveList.isNotEmpty()) {
                if (result.isNotEmpty()) positiveList.add(0, 0F)
                result.add(positiveList.toList())
                positiveList.clear()
            } else if (i == input.lastIndex && zeroList.isNotEmpty()) {
                if (result.isNotEmpty()) zeroList.add(0, 0F)
                result.add(zeroList.toList())
                zeroList.clear()
            }
        }
        return result
    }
}
