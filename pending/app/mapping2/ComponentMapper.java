/*
 * Maps a Component to the result of IxbeRio.fromComponent as an l_2, shared through INSTANCE.
 */
package app.mapping2;

import Hv.l_2;

import model.Component;

class ComponentMapper implements l_2 {

   public static final ComponentMapper INSTANCE = new ComponentMapper();

   public ComponentMapper() {}

   @Override
   public Object invoke(Object param) {
      return IxbeRio.fromComponent((Component) param);
   }
}
