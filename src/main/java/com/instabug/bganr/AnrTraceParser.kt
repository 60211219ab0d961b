/*
 * Lazily splits an ANR trace stream into per-thread text blocks. Only lines after the "DALVIK
 * THREADS (n):" header and before the "----- end n -----" marker are kept. They are added to a
 * shared builder, which is emitted and reset at each blank line.
 */
package com.instabug.bganr

import java.io.InputStream
import kotlin.io.lineSequence
import kotlin.io.use
import kotlin.sequences.SequenceScope
import kotlin.sequences.Sequence
import kotlin.sequences.constrainOnce
import kotlin.sequences.sequence

internal class AnrTraceParser {

    private val blockBuilder = StringBuilder()

    // Reads the threads section of the trace and yields the text gathered so far each time a blank line is reached.
    fun parse(traceStream: InputStream): Sequence<String> {
        // constrainOnce makes a second iteration throw, since the stream can be read only once.
        return sequence {
            // Discards any text left over from an earlier parse on this instance.
            blockBuilder.clear()
            traceStream.bufferedReader().use { reader ->
                reader.lineSequence()
                    .dropWhile { !matchesBlockStart(it) }
                    .takeWhile { !matchesBlockEnd(it) }
                    .filterNot { matchesBlockStart(it) }
                    .onEach { line -> blockBuilder.appendLine(line) }
                    .forEach { line -> emitBlock(line) }
            }
        }.constrainOnce()
    }

    /**
     * Runs after the line is appended, so each yielded block ends with its blank line.
     */
    private suspend fun SequenceScope<String>.emitBlock(line: String) {
        if (line.isBlank()) {
            yield(blockBuilder.toString())
            blockBuilder.clear()
        }
    }

    private fun matchesBlockStart(line: String) = BLOCK_START_PATTERN.matches(line)

    private fun matchesBlockEnd(line: String) = BLOCK_END_PATTERN.matches(line)

    private companion object {

        // Needs a whole-line match, such as "DALVIK THREADS (12):"; the digit count may be empty.
        val BLOCK_START_PATTERN = "DALVIK THREADS \\(\\d*\\):".toRegex()

        // Matches a line such as "----- end 1234 -----"; takeWhile stops there and leaves the
        // marker out.
        val BLOCK_END_PATTERN = "----- end \\d* -----".toRegex()
    }
}
