/*
 * Turns one thread's text block from a thread dump into JSON for a report. A header regex reads
 * the quoted name, prio, tid and a state word at the block's start, and a second regex reads the
 * thread group. Frame lines are yielded lazily as formatted frames paired with the text inside
 * their parentheses. Thread output caps the frames and counts the dropped ones, while error output
 * puts the exception above the frames and adds the first frame's location.
 */
package com.instabug.bganr

import org.json.JSONObject
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class ThreadStackParser(private val threadBlock: String) {

    /**
     * Matched once on first use and shared by the two thread checks; if find() fails, group()
     * throws, which those checks turn into false.
     */
    private val attrsMatcher: Matcher by lazy {
        val pattern = Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
        pattern.matcher(threadBlock).apply {
            find()
        }
    }

    fun threadToJson(): JSONObject {
        return JSONObject().apply {
            val pattern = Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
            pattern.matcher(threadBlock).apply {
                find()
                // A block without a matching header makes group() throw, so these keys are left
                // out; a prio or tid that is not numeric is skipped.
                runCatching {
                    //  1 - name, 2 - priority, 3 - tid, 4 - state
                    group(1)?.let { put("threadName", it) }
                    group(3)?.toLongOrNull()?.let { put("threadId", it) }
                    group(2)?.toIntOrNull()?.let { put("threadPriority", it) }
                    group(4)?.let { put("threadState", it) }
                }
            }

            val groupPattern = Pattern.compile("group=\"(.*)\"")
            groupPattern.matcher(threadBlock).apply {
                find()
                runCatching {
                    // Because the greedy group cannot cross a newline, it stops at the last quote
                    // on the same line.
                    put("threadGroup", group(1)?.let { name -> JSONObject().apply { put("name", name) } })
                }
            }
        }
    }

    fun isMainThread(): Boolean {
        return runCatching {
            attrsMatcher.group(1)?.equals("main", true) ?: false
        }.getOrDefault(false)
    }

    fun isTerminatedThread(): Boolean {
        return runCatching {
            attrsMatcher.group(4)?.equals(Thread.State.TERMINATED.name, true) ?: false
        }.getOrDefault(false)
    }

    fun toThreadJson(isMainCandidate: Boolean, maxLinesCount: Int): JSONObject {
        val json = JSONObject()
        val threadJson = threadToJson()
        val stackTrace = buildStackTrace(maxIndex = maxLinesCount)
        threadJson.apply {
            // Both conditions are required: the header name must equal "main" ignoring case, and
            // the caller must pass true.
            put("isMain", isMainThread() && isMainCandidate)
            put("isCrashing", false)
            put("stackTrace", stackTrace.first)
            put("droppedFrames", stackTrace.second)
        }
        json.put("thread", threadJson)
        return json
    }

    fun toErrorJson(message: String, exception: String): JSONObject {
        val json = JSONObject()

        val threadJson = threadToJson()
        val error = JSONObject().apply {
            put("name", message)
            put("exception", exception)
            put("stackTrace", buildStackTrace(prefix = exception).first)
        }

        // For example, "Foo.java:42" stays as it is, "Native Method" becomes "Native Method:-2"
        // and "Unknown Source" becomes "Unknown Source:-1".
        val location = stackFrames().firstOrNull()?.second?.let { location ->
            if (location.matches("(.*):(.*)".toRegex())) {
                location
            } else {
                if (location.equals("Native Method", true)) "$location:-2" else "$location:-1"
            }
        }

        location?.let {
            error.put("location", it)
        }
        json.put("thread", threadJson)
        json.put("error", error)

        return json
    }

    private fun stackFrames() = sequence {
        try {
            // A failure while matching ends the sequence silently, and the frames already yielded
            // are kept.
            val pattern = Pattern.compile(" {2}at (.*\\((.*)\\))")
            val matcher = pattern.matcher(threadBlock)
            while (matcher.find()) {
                val stackFrame = String.format("\t at %s\n", matcher.group(1))
                yield(Pair(stackFrame, matcher.group(2)))
            }
        } catch (e: Throwable) {
        }
    }

    // Returns the joined frames (up to maxIndex) and the number of frames dropped beyond that limit.
    private fun buildStackTrace(maxIndex: Int = Int.MAX_VALUE, prefix: String? = null): Pair<String, Int> {
        // Every frame increments the counter, even one past the limit, so maxIndex 3 with 5 frames
        // appends 3 frames and reports 2 dropped.
        var refCounter = 0
        val stacktraceBuilder = StringBuilder()
        prefix?.let { stacktraceBuilder.appendLine(it) }
        stackFrames()
            .onEach { refCounter++ }
            .filter { refCounter <= maxIndex }
            .forEach { (frame, _) -> stacktraceBuilder.append(frame) }

        val droppedFrames = (refCounter - maxIndex).takeIf { it > 0 } ?: 0
        return stacktraceBuilder.toString() to droppedFrames
    }
}
