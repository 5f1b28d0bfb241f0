/*
 * Floating gift-send control: showView inflates a layout into a given parent, registers with
 * EventBus and wires a close view, a center send button, an auto box and four amount boxes. Each
 * center click hands is_plus and the chosen amount to ClickCall, then restarts a countdown whose
 * listener sets is_plus to 0 when it reports progress 0 and to 1 otherwise. Checking auto starts a
 * loop in which auto() pulses the button and posts message 1, and the handler clicks again and
 * reposts while auto stays checked. close() unchecks auto, detaches the view, drops queued ticks
 * and unregisters.
 */
package com.raltedex.live.appview

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.ImageView
import com.raltedex.live.R
import com.raltedex.live.activity.room.LiveLayoutViewerActivity
import com.raltedex.live.event.LuckDoubleEvent
import com.raltedex.live.model.LiveGiftModel
import com.norletix.common.utils.glideutils.GlideImgManager
import com.norletix.common.widget.CircleTextProgressbar
import de.greenrobot.event.EventBus

class AutoSendGiftView(activity:Activity,id:Int):OnClickListener,OnCheckedChangeListener {
    private val act:Activity
    private val view: View
    private val parentGroup:ViewGroup
    /**
     * Used for the 55% offsets in showView, so on a 1080-pixel-wide screen translationX becomes
     * 594.
     */
    private val screenHeight=Resources.getSystem().displayMetrics.heightPixels
    private val screenWidth=Resources.getSystem().displayMetrics.widthPixels
    private val close_view:View
    private val center_view:View
    private val progressbar:CircleTextProgressbar
    private val check_list= ArrayList<CheckBox>()
    val check_auto:CheckBox
    val gift_img:ImageView
    private var is_plus=0
    private var clickCall:ClickCall?=null
    /**
     * Assigning a model also loads its icon into gift_img.
     */
    var giftModel: LiveGiftModel?=null
        set(value) {
            field = value
            GlideImgManager.glideLoader(view.context,giftModel?.icon,gift_img)
        }
    var handler:Handler
    init {
        act=activity
        view =LayoutInflater.from(activity).inflate(R.layout.auto_send_gift_view,null)
        parentGroup=activity.findViewById<ViewGroup>(id)
        close_view=view.findViewById(R.id.close_view)
        center_view=view.findViewById(R.id.center_view)
        progressbar=view.findViewById(R.id.progressbar)
        check_auto=view.findViewById(R.id.check_auto)
        gift_img=view.findViewById(R.id.gift_img)
        // Bound to the constructing thread's looper; the !! throws if that thread has none.
        handler=Handler(Looper.myLooper()!!,Handler.Callback {
            if(it.what==1){
                if(check_auto.isChecked){
                    center_view.performClick()
                    auto()
                }
            }
            return@Callback false
        })
    }

    fun reset(){
        is_plus=0
        progressbar.setProgress(0)
    }

    fun setClickCall(clickCall: ClickCall){
        this.clickCall=clickCall
    }

    fun showView(){
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        removeView()
        parentGroup.addView(view)
        view.translationX = screenWidth*0.55f
        view.translationY = screenHeight*0.55f
        close_view.setOnClickListener(this)
        // The list is rebuilt on every show because removeView empties it.
        check_list.clear()
        val check_1 = view.findViewById<CheckBox>(R.id.check_1)
        val check_50 = view.findViewById<CheckBox>(R.id.check_50)
        val check_199 = view.findViewById<CheckBox>(R.id.check_199)
        val check_999 = view.findViewById<CheckBox>(R.id.check_999)
        check_auto.setOnCheckedChangeListener(this)
        check_1.setOnCheckedChangeListener(this)
        check_50.setOnCheckedChangeListener(this)
        check_199.setOnCheckedChangeListener(this)
        check_999.setOnCheckedChangeListener(this)
        check_list.add(check_1)
        check_list.add(check_50)
        check_list.add(check_199)
        check_list.add(check_999)
        center_view.setOnClickListener(this)
        progressbar.setOutLineColor(Color.TRANSPARENT)
        progressbar.setProgressColor(Color.parseColor("#FFCC2F"))
        progressbar.setProgress(0)
        progressbar.setTimeMillis(4000)
        progressbar.setCountdownProgressListener(1) { what, progress ->
            if(what==1){
                is_plus = if(progress==0){
                    0
                }else{
                    1
                }
            }
        }
    }
    fun removeView(){
        check_list.clear()
        parentGroup.removeView(view)
    }

    /**
     * Scans the amount boxes in order and parses the label of the first checked one, so the labels
     * must be integer text. For example, check_199 labelled 199 gives 199. With nothing checked,
     * or after removeView, it returns 1.
     */
    private fun getGiftNum():Int{
        for(i in 0 until check_list.size){
            if(check_list[i].isChecked){
                return check_list[i].text.toString().toInt()
            }
        }
        return 1
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id){
                R.id.close_view ->{
                    close()
                }

                R.id.center_view ->{
                    click()
                }
            }
        }
    }

    /**
     * If the host is a LiveLayoutViewerActivity whose video has ended, the view closes and nothing
     * is sent.
     */
    private fun click(){
        if(act is LiveLayoutViewerActivity){
            if(act.isEndVideo()){
                close()
                return
            }
        }
        clickCall?.clickCall(is_plus,getGiftNum())
        progressbar.reStart()
    }

    private fun auto(){
        // Clearing first keeps repeated ticks from stacking animations; the pulse shrinks the
        // button to 95% around its center over 200 ms.
        center_view.clearAnimation()
        val scaleAnimation = ScaleAnimation(1.0f,0.95f,1.0f,0.95f,Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration=200
        scaleAnimation.repeatMode=Animation.REVERSE
        center_view.startAnimation(scaleAnimation)
        // The handler checks check_auto again when this tick arrives, so unchecking auto ends the
        // loop.
        handler.sendEmptyMessageDelayed(1,1500)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Every check change resets the countdown and is_plus.
        reset()
        if(isChecked){
            buttonView?.let {
                // Checking one amount box unchecks the other amount boxes. For example, checking
                // check_50 while check_1 is on unchecks check_1; that nested callback sees
                // check_50 checked and leaves check_1 off. check_auto is not in the list and is
                // never cleared here.
                for(i in 0 until check_list.size){
                    if(check_list[i].id!=it.id){
                        check_list[i].setChecked(false)
                    }
                }
                if(it.id==R.id.check_auto){
                    // A tick still queued from before an uncheck would start a second loop.
                    handler.removeMessages(1)
                    center_view.performClick()
                    auto()
                }
            }

        }
        // If a box is unchecked and no amount box remains checked, that same box is checked again.
        if(!isChecked){
            var is_check=false
            for(i in 0 until check_list.size){
                if(check_list[i].isChecked){
                    is_check=true
                }
            }
            if(!is_check){
                buttonView?.setChecked(true)
            }
        }
    }

    /**
     * Auto is unchecked while check_list is still filled, and removeView clears it afterwards;
     * unregistering pairs with the register in showView.
     */
    fun close() {
        check_auto.setChecked(false)
        removeView()
        handler.removeMessages(1)
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    interface  ClickCall{
        fun clickCall(is_plus:Int,gift_num:Int)
    }

    /**
     * Called by EventBus on the main thread; any non-null LuckDoubleEvent closes the view.
     */
    fun onEventMainThread(event: LuckDoubleEvent?){
        if (event != null) {
            close()
        }
    }
}
