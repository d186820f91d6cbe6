/*
 * Click handler tied to a CropImageActivity and built like CropImageActivity$1. Two strings from
 * getIntent go to rwyDpADyu, then oqecs runs with a wf handle, a selector and one boxed argument.
 */
package cropper;

import android.view.View;

import com.zalbevo.ocrlib.Application$DocumentDetection$DocTypeAndCount;

class CropImageActivity$2
  implements View.OnClickListener
{
  final CropImageActivity this$0;

  CropImageActivity$2(CropImageActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    String first = CropImageActivity$CropImageView$CropShape.getIntent("");
    String second = CropImageActivity$CropImageView$CropShape.getIntent("");
    Object[] args = new Object[2];
    args[1] = second;
    args[0] = first;
    ((Integer) Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-1747887004, args)).intValue();
    // Shares the selector -2117974744 with CropImageActivity$3; the two calls differ in the boxed
    // argument, -90 here and 90 there, and in the constant given to wf.
    Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.wf(this, -753056477), -2117974744, new Object[] { Integer.valueOf(-90) });
  }
}
