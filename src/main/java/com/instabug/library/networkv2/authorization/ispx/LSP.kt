/*
 * Supplies the pieces of an authorization header: fixed names, prefix, separator and charset, plus
 * two key parts from native functions. The random argument is ignored wherever it is taken.
 */
package com.instabug.library.networkv2.authorization.ispx

internal class LSP : AuthStringSource {

    init {
        // A failure to load the native library is ignored.
        runCatching {
            // If loading fails, construction still succeeds, but calling Csqp or gQlh then throws
            // UnsatisfiedLinkError.
            System.loadLibrary("ibg-native")
        }
    }

    external fun Csqp(): String

    external fun gQlh(): String

    override fun getKeyPart(random: Int): String = gQlh()

    override fun getAuthorizationPrefix(random: Int): String = "amx "

    override fun getSeparator(random: Int): String = ":"

    override fun getNativeKeyPart(random: Int): String = Csqp()

    override fun getAuthorizationHeaderName(random: Int): String = "Authorization"

    override fun getCharsetHeaderName(random: Int): String = "Accept-Charset"

    override fun getContentTypeHeaderName(): String = "Content-Type"

    override fun getCharsetName(): String = "UTF-8"
}
