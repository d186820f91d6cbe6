/*
 * Builds, inside a lifecycle ViewModel, the ordered list of medical questions for the
 * medicalQuestions screen, each a MedicalQuestionsFragment.Question. generateQuestions fills
 * questions from a smoker flag, consumption answers and the yes/no answers held on a
 * C2p3dLeadUserModel. The two smoking-quantity questions draw their choices from the lateinit
 * option lists, so those lists must be assigned before a call that passes smoker as true. Stored
 * answers are turned into preselected text, and any question without a stored answer gets an empty
 * string.
 */
package com.ralnovel.activities.c2pp3d.ui.medicalQuestions

import android.arch.lifecycle.ViewModel

import com.ralnovel.activities.daogen.C2p3dLeadUserModel

class MedicalQuestionsViewModel : ViewModel() {
    /**
     * Read only inside the smoker branch of generateQuestions, where it becomes the choice list of
     * the cigarettes question, so it must be assigned before a call with smoker == true or that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var cigarettesPerDayOptions: List<String>
    /**
     * Same precondition as cigarettesPerDayOptions, but for the tobacco-grams question.
     */
    lateinit var tobaccoPerDayOptions: List<String>
    var leadUserModel: C2p3dLeadUserModel? = null
    /**
     * Filled in display order by generateQuestions, with 8 entries for a smoker and 6 otherwise.
     */
    val questions: MutableList<MedicalQuestionsFragment.Question> = mutableListOf()

    /**
     * Entries are appended to questions, which is not cleared first, so a second call adds another
     * full set after the first. All stored answers are read from the leadUserModel parameter and
     * not from the property of the same name.
     */
    fun generateQuestions(smoker: Boolean?, leadUserModel: C2p3dLeadUserModel, cigaretteConsumption: String?, tobaccoConsumption: String?) {
        // One list instance is passed to every yes/no question below, so all of them share the
        // same "Yes"/"No" choices.
        val booleanOptions = mutableListOf("Yes", "No")
        // The first question is built through createForm and then has isEnabled set to false. Its
        // answer comes from the smoker flag: true gives "Yes", while false or null gives "No".
        questions.add(
            MedicalQuestionsFragment.Question.createForm(
                "In the past 12 months have you smoked cigarette/beedi " +
                        "or consumed tobacco in any form?",
                0,
                booleanOptions, 0, 1,
                if (smoker == true) "Yes" else "No"
            ).apply { isEnabled = false }
        )
        // Only a smoker gets the two quantity questions, which use 2 as their second argument
        // where the others use 0. The typed consumption strings pass through as their answers,
        // nulls included.
        if (smoker == true) {
            questions.add(
                MedicalQuestionsFragment.Question(
                    "How many cigarettes/beedi do you smoke daily?",
                    2,
                    cigarettesPerDayOptions,
                    0,
                    2,
                    cigaretteConsumption
                )
            )
            questions.add(
                MedicalQuestionsFragment.Question(
                    "How many grams of tobacco do you consume daily?",
                    2,
                    tobaccoPerDayOptions,
                    0,
                    3,
                    tobaccoConsumption
                )
            )
        }

        // From here on the fourth argument counts 1 to 7 and the fifth 4 to 10, whether or not the
        // smoker questions were added.
        questions.add(
            MedicalQuestionsFragment.Question(
                "Have you availed insurance cover under Stand-alone Cancer product " +
                        "through Northwind Assurance or through any other issuer " +
                        "insurer in the Indian insurance market such that the total cover " +
                        "including the cover in this policy exceeds Rs.50 lakhs?",
                0,
                booleanOptions, 1, 4,
                if (leadUserModel.secondMedicalResponse != null) {
                    // A stored true becomes "No", while false, like null, becomes "". For example,
                    // secondMedicalResponse = false leaves this question with no preselected
                    // answer instead of "Yes".
                    if (leadUserModel.secondMedicalResponse == true) "No" else ""
                } else {
                    ""
                },
                "Note: Answer Yes if the total cover including the current " +
                        "one being proposed with Northwind Assurance exceeds Rs. 50Lakhs"
            )
        )
        questions.add(
            MedicalQuestionsFragment.Question(
                "Have you suffered from or received investigation or " +
                        "treatment for any form of cancer, sarcoma, tumour or pre cancerous conditions?",
                0,
                booleanOptions, 2, 5,
                if (leadUserModel.thirdMedicalResponse != null) {
                    // The same true-to-"No" rule is applied to thirdMedicalResponse.
                    if (leadUserModel.thirdMedicalResponse == true) "No" else ""
                } else {
                    ""
                }
            )
        )
        questions.add(
            MedicalQuestionsFragment.Question(
                "Are you suffering from HIV/AIDS, Hepatitis B, Hepatitis C " +
                        "or Liver disease due to alcohol?",
                0,
                booleanOptions, 3, 6,
                if (leadUserModel.forthMedicalResponse != null) {
                    // The same true-to-"No" rule is applied to forthMedicalResponse.
                    if (leadUserModel.forthMedicalResponse == true) "No" else ""
                } else {
                    ""
                }
            )
        )
        // The question text here is an HTML fragment of paragraphs and a sup marker instead of
        // plain text. The trailing note explains the ** marker.
        questions.add(
            MedicalQuestionsFragment.Question(
                " <div class=\"quesCont\">" +
                        "        <p>Have you suffered from or been investigated for any of the following in the last 12 months?</p>" +
                        "        <p>1. Recurrent cough, hoarseness of voice or difficulty in swallowing for a continuous period of 15 days?</p>" +
                        "        <p>2. Any persistant loss of blood or unusual discharge from any body opening?</p>" +
                        "        <p>3. Weight loss more than 5 kg in the last 6 months? (other than a targeted weight loss programme) <sup>**</sup></p>" +
                        "        <p>4. Any ulceration, growth, cyst or lump in any part of the body?</p>" +
                        "        <p>5. Any persistent headache, epileptic fits, sudden vision loss or hearing loss?</p>" +
                        "        </div>",
                0,
                booleanOptions, 4, 7,
                if (leadUserModel.fifthMedicalResponse != null) {
                    // The same true-to-"No" rule is applied to fifthMedicalResponse.
                    if (leadUserModel.fifthMedicalResponse == true) "No" else ""
                } else {
                    ""
                },
                "Note: **Weight loss more than 5kgs except through a weight loss program"
            )
        )
        // This text is also HTML. Its span-wrapped asterisks mark items that the opening paragraph
        // qualifies.
        questions.add(
            MedicalQuestionsFragment.Question(
                " <div class=\"quesCont\">" +
                        "                                <p>Have you undergone any of the listed investigations in the last 6 months(if applicable) <span>*</span> Other than those done as a part of executive health check or routine investigation</p>" +
                        "                                <p>1. Ultrasound <span>*</span></p>" +
                        "                                <p>2. Endoscopy/Colonoscopy</p>" +
                        "                                <p>3. CT Scan/MRI</p>" +
                        "                                <p>4. Biopsy</p>" +
                        "                                <p>5. PAP Smear<span>*</span></p>" +
                        "                                <p>6. Mammography</p>" +
                        "                                <p>7. Blood test for cancer diagnosis(Tumour Marker)</p>" +
                        "                              </div>",
                0,
                booleanOptions, 5, 8,
                if (leadUserModel.sixthMedicalResponse != null) {
                    // The same true-to-"No" rule is applied to sixthMedicalResponse.
                    if (leadUserModel.sixthMedicalResponse == true) "No" else ""
                } else {
                    ""
                }
            )
        )
        questions.add(
            MedicalQuestionsFragment.Question(
                "Have any of your parents(below 60 years), sisters or brothers suffered from any form of cancer?",
                0,
                booleanOptions, 6, 9,
                if (leadUserModel.seventhMedicalResponse != null) {
                    // The same true-to-"No" rule is applied to seventhMedicalResponse.
                    if (leadUserModel.seventhMedicalResponse == true) "No" else ""
                } else {
                    ""
                }
            )
        )
        // This is the last entry, so for a smoker questions ends at index 7, and for a non-smoker
        // at index 5.
        questions.add(
            MedicalQuestionsFragment.Question(
                "Has your proposal for Life Insurance, accident, medical or health" +
                        " related insurance ever been declined, postponed, withdrawn or accepted " +
                        "at extra premium on the grounds of medical conditions other than" +
                        " elevated cholesterol/ blood sugar/ blood pressure/ build?",
                0,
                booleanOptions, 7, 10,
                if (leadUserModel.eighthMedicalResponse != null) {
                    // The same true-to-"No" rule is applied to eighthMedicalResponse, and this
                    // question also carries a note string.
                    if (leadUserModel.eighthMedicalResponse == true) "No" else ""
                } else {
                    ""
                },
                "Note: On medical grounds only"
            )
        )
    }
}
