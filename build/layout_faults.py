#!/usr/bin/env python3
"""Lists layout faults that leave views on top of each other, 0 px or off the screen (issue 31's script):
a LinearLayout of two or more views with no orientation; a match_parent view ahead of others in a LinearLayout's
direction (it takes all the room, unless weights share it); three or more views with no place in a FrameLayout,
RelativeLayout or ConstraintLayout. Usage: layout_faults.py [LAYOUT.xml ...] (default: src/main/res/layout)."""
import glob
import os
import sys
from xml.etree import ElementTree

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
FRAMES = ('FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'CoordinatorLayout', 'CardView')


def placed(child):
    """Whether a child of a frame, relative or constraint layout is given a place."""
    keys = child.attrib.keys()
    return any(k.startswith(APP + 'layout_constraint') or k == A + 'layout_gravity' or k.startswith(A + 'layout_margin')
               or k.startswith(A + 'layout_align') or k.startswith(A + 'layout_center') or k.startswith(A + 'layout_to')
               or k in (A + 'layout_below', A + 'layout_above') for k in keys) \
        or child.get(A + 'visibility') in ('gone', 'invisible')


def faults(node, path):
    tag = node.tag.split('.')[-1]
    kids = [c for c in node if c.tag not in ('requestFocus', 'tag')]
    name = node.get(A + 'id', tag)
    if tag == 'LinearLayout' and len(kids) > 1:
        vertical = node.get(A + 'orientation') == 'vertical'
        if node.get(A + 'orientation') is None:
            yield '%s: %s lists %d views with no orientation' % (path, name, len(kids))
        size = A + ('layout_height' if vertical else 'layout_width')
        for c in kids[:-1]:
            if c.get(size) in ('match_parent', 'fill_parent') and c.get(A + 'layout_weight') is None \
                    and c.get(A + 'visibility') != 'gone':
                yield '%s: %s in %s is match_parent ahead of %d more' % (path, c.get(A + 'id', c.tag), name, len(kids) - 1 - kids.index(c))
    if tag in FRAMES:
        loose = [c for c in kids if not placed(c)]
        if len(loose) >= 3:
            yield '%s: %s holds %d views with no place: %s' % (path, name, len(loose), ' '.join(c.get(A + 'id', c.tag).split('/')[-1] for c in loose))
    for c in kids:
        yield from faults(c, path)


if __name__ == '__main__':
    files = sys.argv[1:] or sorted(glob.glob('src/main/res/layout/*.xml'))
    found = [f for path in files for f in faults(ElementTree.parse(path).getroot(), os.path.basename(path))]
    print('\n'.join(found))
    print('%d faults in %d layouts' % (len(found), len({f.split(':')[0] for f in found})), file=sys.stderr)
