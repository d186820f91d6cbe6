/*
 * Inflates custom_circular_view into this ConstraintLayout and reads optional XML attributes for
 * icons, label, tag and selection. updateUI then shows or hides the tag and icon and applies the
 * current selection styling. Setting isViewSelected re-runs changeState, which swaps the label
 * colour and circle border, and also the icon when showImageFlag is 1. Inflation must happen
 * before any findViewById lookup.
 */
package com.ralnovel.activities.c2pp3d.ui.customView

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.ralnovel.activities.R
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicTextView

class CustomCircularView : ConstraintLayout{

    /**
     * Setting this re-applies the selected or unselected styling at once through changeState. It
     * must not be set to null, because changeState unwraps it with !!.
     */
    var isViewSelected: Boolean? = false
        set(value) {
            field = value
            changeState()
        }
    var labelText: String? = ""
        set(value) {
            field = value
            // The label view is looked up first, so the assignment is skipped when no label view
            // is found.
            if(findViewById<SohoGothicTextView>(R.id.tvLabelText)!=null)
                findViewById<SohoGothicTextView>(R.id.tvLabelText).text=value
        }
    var tagText: String? = ""
    var imageSrcSelected: Int? = 0
    var imageSrcUnselected: Int? = 0
    /**
     * 0 hides the tag and clears its text, and 1 shows it with tagText. updateUI ignores any other
     * value and leaves the tag view as inflated.
     */
    var tagVisibility = 0
    /**
     * 1 shows the icon and lets changeState swap its drawable. 0 hides the icon, and changeState
     * then leaves the drawable alone.
     */
    var showImageFlag = 1



    constructor(ctx: Context?) : super(ctx) {
        initView(ctx,null,0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx, attrs) {
        initView(ctx,attrs, 0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        initView(ctx,attrs, defStyle)
    }

    fun changeState(){
        // The selected state uses the selected icon, a blue label and a blue circle border.
        // Otherwise it uses the unselected icon, a grey label and a grey border.
        if(isViewSelected!!){
            if(showImageFlag==1)
                findViewById<ImageView>(R.id.ivIcon).setImageDrawable(Utilities.getDrawable(context!!,imageSrcSelected!!))
            findViewById<SohoGothicTextView>(R.id.tvLabelText).setTextColor(Utilities.getColor(context, R.color.primary_blue))
            findViewById<ConstraintLayout>(R.id.constLyt).setBackgroundResource(R.drawable.bg_circle_blue_border)

        }else{
            if(showImageFlag==1)
                findViewById<ImageView>(R.id.ivIcon).setImageDrawable(Utilities.getDrawable( context!!,imageSrcUnselected!!))
            findViewById<SohoGothicTextView>(R.id.tvLabelText).setTextColor(Utilities.getColor(context, R.color.label_light_grey))
            findViewById<ConstraintLayout>(R.id.constLyt).setBackgroundResource(R.drawable.bg_circle_grey_border)

        }
    }



    fun initView(ctx: Context?, attrs: AttributeSet?, defStyle: Int) {
        // Inflation comes first because every later findViewById call relies on these child views.
        View.inflate(ctx, R.layout.custom_circular_view, this)
        if (attrs != null) {

            val a =context.theme.
                    obtainStyledAttributes(
                    attrs,
                    R.styleable.CustomCircularView,
                    defStyle, 0)
            // When an attribute is absent, these defaults apply: icon shown, both icon resources
            // 0, tag hidden and not selected. labelText and tagText are null if unset.
            showImageFlag=a.getInt(R.styleable.CustomCircularView_showIcon,1)
            imageSrcSelected=a.getResourceId(R.styleable.CustomCircularView_iconSelected, 0)
            imageSrcUnselected=a.getResourceId(R.styleable.CustomCircularView_iconUnselected, 0)
            labelText=a.getString(R.styleable.CustomCircularView_labelText)
            tagVisibility=a.getInt(R.styleable.CustomCircularView_tagVisibility, 0)
            tagText=a.getString(R.styleable.CustomCircularView_tagText)
            // This assignment already triggers changeState once, and updateUI runs it again after
            // setting visibility.
            isViewSelected=a.getBoolean(R.styleable.CustomCircularView_isSelected, false)
            // The attributes are recycled only after every one of them has been read.
            a.recycle()
        }
        updateUI()
    }

    fun updateUI(){
        findViewById<SohoGothicTextView>(R.id.tvLabelText).text=labelText
        when (tagVisibility) {
            0->{
                findViewById<SohoGothicTextView>(R.id.tvTagText).visibility=View.GONE
                findViewById<SohoGothicTextView>(R.id.tvTagText).text=""
            }

            1-> {
                findViewById<SohoGothicTextView>(R.id.tvTagText).visibility=View.VISIBLE
                findViewById<SohoGothicTextView>(R.id.tvTagText).text=tagText
            }

        }
        when (showImageFlag) {
            0-> findViewById<ImageView>(R.id.ivIcon).visibility=View.GONE

            1-> findViewById<ImageView>(R.id.ivIcon).visibility=View.VISIBLE
        }
        // Ends with changeState so a refresh also reapplies the icon and colours for the current
        // selection.
        changeState()

    }




}
