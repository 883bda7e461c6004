/*
 * Holds one serializable question-and-answer pair, both fixed at construction and read through
 * getters.
 */
package app.json

import java.io.Serializable

data class HelpInfo(
    private val question: String,
    private val answer: String,

): Serializable {


    companion object

    fun getAnswer(): String {
        return answer
    }




    fun getQuestion(): String {
        return question
    }


}
